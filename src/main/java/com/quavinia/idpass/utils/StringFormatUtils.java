package com.quavinia.idpass.utils;

public class StringFormatUtils {

    /**
     * Fonction servant à formater un nom et prénom comme suit : NOM P.
     *
     * @param lastName   nom de la personne
     * @param firstName  prénom de la personne
     * @return  la concatenation du nom et de l'initiale du prénom au format NOM P.
     */
    public static String formatNameWithInitial(String lastName, String firstName) {
        // ("Dupont", "Jean") gives "Dupont J."; case is kept. An empty or null first name throws.
        return lastName + " " + firstName.charAt(0) + ".";
    }

    /**
     * Fonction servant à extraire le numéro situé après « n° » sur la première ligne de la chaîne
     *
     * @param fullFlightNumber   chaîne contenant le numéro
     * @return  le numéro, ou null s'il est introuvable
     */
    public static String extractNumber(String fullFlightNumber) {
        String flightNumber = null;

        try {
            // "Vol n°1234\nGate" gives "1234"; any space after the marker is kept. A missing
            // marker or null input ends in the catch and returns null.
            flightNumber = fullFlightNumber.split("\\n")[0].split("n°")[1];
        } catch (Exception e) {
            //Ne rien faire
        }

        return flightNumber;
    }
}
