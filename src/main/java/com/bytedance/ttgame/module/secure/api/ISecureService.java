/*
 * Contract for a service that returns its security headers as one string.
 */
package com.bytedance.ttgame.module.secure.api;

public interface ISecureService {
    String getSecureHeaders();
}
