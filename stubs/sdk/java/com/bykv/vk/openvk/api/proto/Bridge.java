// Stand-in for the CSJ/Pangle bridge protocol (not served): the call and values members that the app's adapters implement.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
