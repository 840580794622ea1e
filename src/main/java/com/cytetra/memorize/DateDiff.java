/*
 * Computes the time between a timestamp stored as "yyyy-MM-dd HH:mm:ss" text and the current time,
 * as whole days plus leftover hours. main runs the same arithmetic on two fixed dates and prints
 * the result. Every method is static and no state is shared.
 */
package com.cytetra.memorize;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDiff {
   public static void main(String args[])  {
      // Create 2 dates starts
      SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
      try {
        Date date1 = sdf1.parse("01/14/2012 09:29:58");
        Date date2 = sdf1.parse("01/15/2012 10:31:48");
        // Days use plain division, while hours, minutes and seconds keep only the remainder within
        // the next larger unit: 01/14 09:29:58 to 01/15 10:31:48 is 90110000 ms, printed as 1
        // days, 1 hours, 1 minutes, 50 seconds.
        long difference = date2.getTime() - date1.getTime();
        long diffSec=((difference/ 1000) % 60);
         long diffMin=((difference/ (60 * 1000)) % 60);
         long diffhrs=((difference/ (60 * 60 * 1000)) % 24);
         long diffDay = difference / (24 * 60 * 60 * 1000);
         System.out.print(diffDay + " days, ");
         System.out.print(diffhrs + " hours, ");
         System.out.print(diffMin + " minutes, ");
         System.out.print(diffSec + " seconds.");
       } catch (Exception e) {
        e.printStackTrace();
       }
   }
   public static  String date_format(String date) {
	      SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	      Date datereturn = new Date();
	      try {
	        datereturn = sdf1.parse(date);
	       } catch (ParseException e) {
	        e.printStackTrace();
	       }
	    // If parsing fails, datereturn still holds the time of the call, so the current date's
	    // text comes back instead of an error; the text uses Date.toString, not the input pattern.
	    return "" + datereturn;
	   }
   public static  String[] calculat(String date) {
       

       String[] return_diff = new String[2];

       SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
       Date nowDate = new Date();
       // Formatting now and parsing it back drops the milliseconds, so both dates are compared to
       // the whole second.
       String currentDate = sdfdate.format(nowDate);

	      // Create 2 dates starts
	      SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	      try {
	        Date date1 = sdf1.parse(date);
	        Date date2 = sdf1.parse(currentDate);
	        // A date later than now gives a negative difference, and since Java division truncates
	        // toward zero, both returned values are then zero or negative.
	        long difference = date2.getTime() - date1.getTime();
	        long diffSec=((difference/ 1000) % 60);
	         long diffMin=((difference/ (60 * 1000)) % 60);
	         long diffhrs=((difference/ (60 * 60 * 1000)) % 24);
	         long diffDay = difference / (24 * 60 * 60 * 1000);
	         System.out.print(diffDay + " days, ");
	         System.out.print(diffhrs + " hours, ");
	         System.out.print(diffMin + " minutes, ");
	         System.out.print(diffSec + " seconds.");
	         return_diff[0] = diffDay +  "";
	         return_diff[1] = diffhrs +  "";
	       } catch (Exception e) {
	        e.printStackTrace();
	       }
	    // If either parse fails, both elements of the array are still null.
	    return return_diff;
	   }

}
