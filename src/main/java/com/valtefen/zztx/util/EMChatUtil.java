/*
 * Declares an empty utility class with no fields or methods.
 */
package com.valtefen.zztx.util;

public class EMChatUtil {
}
