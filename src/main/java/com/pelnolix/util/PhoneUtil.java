package com.pelnolix.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
   /**
    *
    * @param in 139****95866
    * @return 13995866
    */
   public static long parseDigits(String in){
      // Drops every non-digit. Input with no digits throws NumberFormatException.
      String regEx = "[^0-9]";
      Pattern p = Pattern.compile(regEx);
      Matcher m = p.matcher(in);
      String outStr = m.replaceAll("");
      System.out.println("phone:"+outStr);
      return Long.valueOf(outStr);
   }
}
