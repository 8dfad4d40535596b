package it.talvelix.models;

import java.io.Serializable;

/** The feedback left on a ride, as a request keeps it. */
public class Feedback implements Serializable {
}
