/*
 * Declares an empty public class with no fields, methods or state.
 */
package it.talvelix;

public class DataBindingTriggerClass {
}
