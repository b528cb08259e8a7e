/* Stand-in for the Getui push SDK (not served): a push message handed to GTIntentService. */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
