package com.peltera.live.utils;

import java.util.Date;

public class DateUtils {

    /**
     * Returns the total number of whole minutes from time1 to time2, or 0 if it cannot be computed.
     */
    public static  long getTwoMin(Date time1, Date time2) {
        long minutes = 0;
        try {
            // A null date throws here; the catch then makes the method return 0.
            long diff = time2.getTime() - time1.getTime();
            // Truncates toward zero: 150000 ms gives 2, and -150000 ms gives -2.
            minutes = diff / (60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return minutes;
    }
}
