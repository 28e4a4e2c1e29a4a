/*
 * Plain helper with no fields and no Android dependency, so its methods share no state and need no
 * call order. They print fixed text, loop without effect, throw an unchecked wrapper around a
 * checked exception, or return a Date for the current moment.
 */
package com.brivenor.zbqstcps.filler;

import java.util.Date;

public class SampleHelper {
  /**
   * Converts the checked Exception into a RuntimeException with the original as cause, so the
   * stack trace keeps both; the method always exits by throwing.
   */
  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a new Date on each call, so callers may change it without affecting later results.
   */
  public Date currentDate1() {
    return new Date();
  }

  /**
   * The less-than test and the equality test each take a separate reading, so both can be false
   * when one millisecond passes between reads, e.g. t1 = 500, then reads of 500 and 501, which
   * prints the forward-moving message.
   */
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

  /**
   * Prints one line whatever arr holds; it may be null or empty.
   */
  public static void printHello2(String[] arr) {
    System.out.println("Hello");
  }

  public static void printHello1(String[] arr) {
    System.out.println("Hello");
  }

  public static void printHello3(String[] arr) {
    System.out.println("Hello");
  }

  /**
   * Ten empty iterations, i from 0 to 9; nothing is observable after it returns.
   */
  public void loopEmpty1() {
    for(int i=0;i<10;i++) {}
  }

  public void throwWrapped3() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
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

  public void loopEmpty2() {
    for(int i=0;i<10;i++) {}
  }

  public Date currentDate3() {
    return new Date();
  }

  public void loopEmpty3() {
    for(int i=0;i<10;i++) {}
  }

  public void loopEmpty4() {
    for(int i=0;i<10;i++) {}
  }

  public Date currentDate2() {
    return new Date();
  }

  public void loopEmpty5() {
    for(int i=0;i<10;i++) {}
  }

  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-way check as the other clock methods: if the clock is set back between reads, the
   * first branch runs.
   */
  public void checkClockMonotonic6() {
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
