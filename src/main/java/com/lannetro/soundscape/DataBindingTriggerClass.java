package com.lannetro.soundscape;

/**
 * This class is used to trigger Data Binding codegen. It can be deleted once you have actual
 * classes with Data Binding layouts.
 */
public class DataBindingTriggerClass {
}
