package fr.sylevel.melnenix.keys;

public final class R {
    private R() {
    }
}
