/*
 * Declares an empty ImageManager class with no fields or methods.
 */
package com.android.common.http;

public class ImageManager {
}
