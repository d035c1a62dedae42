/*
 * Stand-in for the Umeng update-service client: the update-check answer handed to a listener k
 * (AboutGroupUpdateListener passes it on as an UpdateResponse, so it is one).
 */
package com.umeng.update;

public class o extends UpdateResponse {
}
