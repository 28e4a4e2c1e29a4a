/*
 * Activity whose only lifecycle work is inflating one fixed layout in onCreate. The remaining
 * public methods share no state with it or with each other: the static printers ignore their
 * argument, the loops do nothing, the wrapper methods always throw, and the two date methods
 * return the current time.
 */
package com.brivenor.zbqstcps.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brivenor.zbqstcps.R;

import java.util.Date;

public class EmptyLayoutActivity extends Activity {
  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printHello3(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Each call returns a new Date set to the moment of the call, exactly as currentDate1 does.
   */
  public Date currentDate2() {
    return new Date();
  }

  public static void printHello2(String[] arr) {
    System.out.println("Hello");
  }

  public void loopEmpty3() {
    for(int i=0;i<10;i++) {}
  }

  public Date currentDate1() {
    return new Date();
  }

  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the clock up to three times: t1, one read for the less-than test and, if that fails,
   * another for the equality test, so exactly one of the three messages prints per call.
   */
  public void checkClockMonotonic2() {
    long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public static void printHello1(String[] arr) {
    System.out.println("Hello");
  }

  public void loopEmpty2() {
    for(int i=0;i<10;i++) {}
  }

  /**
   * Throws a RuntimeException wrapping a checked Exception, so it can be called without a throws
   * clause but never completes normally.
   */
  public void throwWrapped3() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Base setup runs before the layout is inflated into this activity's window.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zbqstcps_com_brivenor_zbqstcps_upglolb37_activity_awpejc2);
  }

  public void throwWrapped5() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockMonotonic3() {
    long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void loopEmpty4() {
    for(int i=0;i<10;i++) {}
  }

  public void loopEmpty1() {
    for(int i=0;i<10;i++) {}
  }

  public static void printHello5(String[] arr) {
    System.out.println("Hello");
  }

  public static void printHello4(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * The argument is never read, so a null array is accepted.
   */
  public static void printHello6(String[] arr) {
    System.out.println("Hello");
  }

  public void checkClockMonotonic1() {
    long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped4() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
}
