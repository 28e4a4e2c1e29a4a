/*
 * Activity whose onCreate shows a single layout. The other methods touch no fields and share
 * nothing with it or with one another. Static greet methods print Hello, idle loops count to ten,
 * date methods return the current time, rethrow methods wrap a thrown exception, and clock checks
 * compare successive clock readings.
 */
package com.brivenor.zbqstcps.filler;

import android.app.Activity;
import android.os.Bundle;

import com.brivenor.zbqstcps.R;

import java.util.Date;

public class DateFillerActivity extends Activity {

  public static void greetOne(String[] args) {
    System.out.println("Hello");
  }

  public static void greetTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void greetThree(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Counts i from 0 to 9 with an empty body and returns without side effects.
   */
  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date currentDate() {
    return new Date();
  }

  /**
   * The checked Exception is caught at once and rethrown wrapped in a RuntimeException, so every
   * call ends by throwing and callers need no throws clause.
   */
  public void rethrowFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void idleLoopTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Each comparison takes a fresh reading. With t = 1000, a second read of 1000 and a third of
   * 1001, neither earlier branch matches and the forward message prints.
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

  public void idleLoopThree() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoopFour() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Calls super first, as an Activity must, then inflates the layout as the content view.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.zbqstcps_com_brivenor_zbqstcps_aqvjdn13_activity_bzfewn13);
  }

  public Date currentDateTwo() {
    return new Date();
  }

  public void rethrowFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date currentDateThree() {
    return new Date();
  }

  public Date currentDateFour() {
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

  public void rethrowFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date currentDateFive() {
    return new Date();
  }

  public void rethrowFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date currentDateSix() {
    return new Date();
  }

  public Date currentDateSeven() {
    return new Date();
  }
}
