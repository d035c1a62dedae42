/*
 * Declares a package-private class that has no fields or methods.
 */
package com.dalvetia.dalvetia.presentation.activity;

class EmptyHolder {
}
