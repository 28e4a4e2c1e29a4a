/*
 * Activity that inflates one layout in onCreate. The rest are stateless helpers alongside it: nine
 * static Hello printers, idle loops, date getters, an exception rethrower and clock-reading
 * checks.
 */
package com.brivenor.zbqstcps.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brivenor.zbqstcps.R;

import java.util.Date;

public class GreetingFillerActivity extends Activity {

  /**
   * Static, so callable without an Activity instance; prints Hello whatever args holds.
   */
  public static void greetOne(String[] args) {
    System.out.println("Hello");
  }

  public static void greetTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void greetThree(String[] args) {
    System.out.println("Hello");
  }

  public static void greetFour(String[] args) {
    System.out.println("Hello");
  }

  public static void greetFive(String[] args) {
    System.out.println("Hello");
  }

  public static void greetSix(String[] args) {
    System.out.println("Hello");
  }

  public static void greetSeven(String[] args) {
    System.out.println("Hello");
  }

  public static void greetEight(String[] args) {
    System.out.println("Hello");
  }

  public static void greetNine(String[] args) {
    System.out.println("Hello");
  }

  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * The RuntimeException wraps the caught Exception, so its getMessage returns
   * java.lang.Exception: Failed.
   */
  public void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * With t = 500 and later reads of 500 and 500, the still message prints; with reads of 500 then
   * 502, the forward one does.
   */
  public void checkClockDrift() {
    long t = System.currentTimeMillis();
    if (System.currentTimeMillis() < t) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns the current time as a fresh Date on each call.
   */
  public Date currentDate() {
    return new Date();
  }

  public void idleLoopTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoopThree() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date currentDateTwo() {
    return new Date();
  }

  public void checkClockDriftTwo() {
    long t = System.currentTimeMillis();
    if (System.currentTimeMillis() < t) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateThree() {
    return new Date();
  }

  /**
   * super.onCreate runs first, as every Activity subclass must, before the layout becomes the
   * content view.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zbqstcps_com_brivenor_zbqstcps_aqvjdn13_activity_alajfl11);
  }

  public Date currentDateFour() {
    return new Date();
  }

  /**
   * Identical to the other date getters in this class.
   */
  public Date currentDateFive() {
    return new Date();
  }
}
