package com.valtefen.zztx.util;

public class NotificationUtil {
}
