package com.dalvetia.dalvetia.remote;

/**
 * Bus event without data that HomeActivity posts on the secondary bus on every resume.
 */
public class HomeResumedEvent {
}
