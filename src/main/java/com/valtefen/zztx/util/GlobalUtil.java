/*
 * Holds one mutable static PatrolDetail reference shared across the process.
 */
package com.valtefen.zztx.util;

import com.valtefen.zztx.entity.PatrolDetail;

public class GlobalUtil {

    public static PatrolDetail patrolDetail;

}
