/*
 * Abstract base holding shared timing constants and a public, mutable lastError string.
 */
package com.quaderio.android.core.network;

/**
 * Classe base per le chiamate http.
 */
public abstract class Network {
    public static final long deleayAfterFirstStart = 5000;
    public static final long alarmIntervalRefeshCar = 30000;
    public static final long alarmIntervalRefeshBigCar = 40000;
    /**
     * Evaluates to 600000.
     */
    public static final long timeoutCallUrbi = 10 * 60 * 1000;

    public String lastError = "";

}
