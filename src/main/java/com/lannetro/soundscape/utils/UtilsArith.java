package com.lannetro.soundscape.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal division for counts shown as 1.2w / 3.45亿 / 1.5K.
 */
public class UtilsArith {

    /** v1 / v2 rounded half-up to scale decimals. */
    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v1 / v2 cut (not rounded) to scale decimals. */
    public static double divDown(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.DOWN).doubleValue();
    }
}
