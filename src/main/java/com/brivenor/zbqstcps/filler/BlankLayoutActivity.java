/*
 * Activity that only inflates one fixed layout in onCreate; all its other public methods stand
 * apart from it and from each other, sharing no fields. They print fixed text to standard output,
 * spin through an empty loop, throw a wrapped exception or return the current time, and none of
 * them is called from onCreate or depends on call order.
 */
package com.brivenor.zbqstcps.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brivenor.zbqstcps.R;

import java.util.Date;

public class BlankLayoutActivity extends Activity {
  /**
   * Never reads arr, so any array, including null or empty, prints the same single line.
   */
  public static void printHello4(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Always ends by throwing a RuntimeException whose cause is a checked Exception with message
   * Failed; it never returns normally, so callers see only the unchecked wrapper.
   */
  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body and has no visible effect.
   */
  public void loopEmpty2() {
    for(int i=0;i<10;i++) {}
  }

  /**
   * Each comparison takes its own new clock reading; for example, with t1 = 1000, a re-read of
   * 1000 fails the less-than test, then a re-read of 1001 fails the equality test, so the last
   * message prints.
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

  public void loopEmpty1() {
    for(int i=0;i<10;i++) {}
  }

  public void throwCustomException() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printHello5(String[] arr) {
    System.out.println("Hello");
  }

  public static void printHello3(String[] arr) {
    System.out.println("Hello");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first so the activity state, including any restored from
    // savedInstanceState, is set up before the view is inflated.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zbqstcps_com_brivenor_zbqstcps_upglolb37_activity_adelum12);
  }

  public void checkClockMonotonic4() {
    long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a new Date holding the time at the moment of the call, a fresh object each time.
   */
  public Date currentDate() {
    return new Date();
  }

  public void throwWrapped4() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void loopEmpty3() {
    for(int i=0;i<10;i++) {}
  }

  public static void printHello1(String[] arr) {
    System.out.println("Hello");
  }

  public void throwWrapped5() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void printHello2(String[] arr) {
    System.out.println("Hello");
  }

  public void loopEmpty4() {
    for(int i=0;i<10;i++) {}
  }

  public void checkClockMonotonic5() {
    long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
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
}
