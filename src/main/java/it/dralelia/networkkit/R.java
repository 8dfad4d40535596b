package it.dralelia.networkkit;

public final class R {
    private R() {
    }
}
