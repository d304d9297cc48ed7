package com.google.android.ump;

/**
 * Stand-in for the consent service: the error of a failed update.
 */
public class FormError {
}
