/*
 * Stand-in for the Umeng update-service client: what an update check found. AboutGroupActivity
 * only passes it along, so it carries nothing.
 */
package com.umeng.update;

public class UpdateResponse {
}
