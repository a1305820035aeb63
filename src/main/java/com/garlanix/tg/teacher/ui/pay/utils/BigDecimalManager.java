package com.garlanix.tg.teacher.ui.pay.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary rounding errors (0.3 - 0.1 = 0.2).
 */
public class BigDecimalManager {

    public static double subtractionDouble(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
