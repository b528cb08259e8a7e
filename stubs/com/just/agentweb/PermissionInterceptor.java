/* Replacement for AgentWeb (not served): the type of the permission hook AgentWeb hands to its
 * download listener; the app sets none, so AgentWeb answers null. */
package com.just.agentweb;

public interface PermissionInterceptor {
}
