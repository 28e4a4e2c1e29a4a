/*
 * Standalone helpers that keep no state: static greet methods print Hello, getDate methods return
 * the present moment, checkClock methods read the wall clock three times and print one of three
 * messages, throw methods always end in a RuntimeException wrapping a checked Exception, and one
 * spin method loops ten times with an empty body.
 */
package com.brivenor.zbqstcps.probe;

import java.util.Date;

public class TimeProbeD {
    /**
     * Output is always the single line Hello; args is not used.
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

    /**
     * Returns a Date for the moment of the call.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * The first read is stored and compared with two separate later reads, one per test.
     */
    public void checkClockOne() {
        long timeA = System.currentTimeMillis();
        // Needs the second read to be smaller than timeA, which only a backward wall-clock change
        // between reads can cause.
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            // Needs the third read to match timeA exactly; for timeA 3000 a third read of 3000
            // prints this line.
            System.out.println("Time stood still!");
        } else {
            // Reached when the second read is at least timeA and the third differs from it; for
            // timeA 3000, reads of 3000 and 3001 land here.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwo() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateTwo() {
        return new Date();
    }

    public void checkClockThree() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the thrown Exception is caught and rethrown as a RuntimeException
     * carrying it as the cause.
     */
    public void throwOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFour() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations and leaves no state behind.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same three-read comparison as checkClockOne; the branch depends on how many milliseconds
     * pass between reads.
     */
    public void checkClockFive() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateThree() {
        return new Date();
    }

    /**
     * A clock adjustment between reads can pick any branch; otherwise the result is stood still or
     * moving forward.
     */
    public void checkClockSix() {
        long timeA = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeA) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeA) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps the checked Exception so callers get a RuntimeException whose cause has the message
     * Failed.
     */
    public void throwFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
