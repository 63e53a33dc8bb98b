/*
 * A fixed set of rental offers, each pairing a display title and subtitle with a target that is
 * either an app scheme or a web address.
 */
package com.quavinia.idpass.ui.adapters.location;

/**
 * The vehicle rental offers, one row each in the rental list.
 */
public enum LocationOption {
    /**
     * values() returns the constants in this declaration order.
     */
    ZIPCAR("Zipcar", "Voitures en libre-service, à l'heure ou à la journée", "zipcar://"),
    OUICAR("OuiCar", "Location de voitures entre particuliers", "https://www.ouicar.fr");

    private final String title;
    private final String subtitle;
    private final String url;

    LocationOption(String title, String subtitle, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }
}
