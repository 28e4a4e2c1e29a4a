// Stand-in for the CSJ/Pangle bridge protocol (not served): the typed reads that the app calls on a value set.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int key);

    boolean booleanValue(int key);

    float floatValue(int key);

    double doubleValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
