// Stand-in for the reference data the ID Pass web services hold: the stations catalogue (train stations, airports, valet and Zipcar stations) BackendServer serves.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The stations catalogue of the stand-in server (BackendServer): train stations, airports, the
 * valet (ector) stations with their spots, and Zipcar stations, each with its coordinates. Stands
 * in for the reference data the ID Pass web services hold.
 */
final class Catalogue {

    static final class Spot {
        final String id, name, details;
        final double lat, lon;

        Spot(String id, String name, String details, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.details = details;
            this.lat = lat;
            this.lon = lon;
        }
    }

    static final class Station {
        /** TRAIN, AIRPORT, ECTOR or ZIPCAR. */
        final String type;
        /** Station code: the RR code for train stations, the IATA code for airports; a valet station shares the code of the station it serves. */
        final String code;
        final String name, street, zipCode, city;
        final double lat, lon;
        final List<Spot> spots;

        Station(String type, String code, String name, String street, String zipCode, String city, double lat, double lon, Spot... spots) {
            this.type = type;
            this.code = code;
            this.name = name;
            this.street = street;
            this.zipCode = zipCode;
            this.city = city;
            this.lat = lat;
            this.lon = lon;
            this.spots = Collections.unmodifiableList(Arrays.asList(spots));
        }

        String id() {
            return "ECTOR".equals(type) || "ZIPCAR".equals(type) ? type + "-" + code : code;
        }
    }

    static final List<Station> STATIONS;

    static {
        List<Station> s = new ArrayList<>();
        s.add(new Station("TRAIN", "FRPLY", "Paris Gare de Lyon", "Place Louis-Armand", "75012", "Paris", 48.8443, 2.3744));
        s.add(new Station("TRAIN", "FRPNO", "Paris Gare du Nord", "18 Rue de Dunkerque", "75010", "Paris", 48.8809, 2.3553));
        s.add(new Station("TRAIN", "FRPMO", "Paris Montparnasse", "17 Boulevard de Vaugirard", "75015", "Paris", 48.8412, 2.3210));
        s.add(new Station("TRAIN", "FRPST", "Paris Gare de l'Est", "Place du 11 Novembre 1918", "75010", "Paris", 48.8768, 2.3592));
        s.add(new Station("TRAIN", "FRPSL", "Paris Saint-Lazare", "13 Rue d'Amsterdam", "75008", "Paris", 48.8763, 2.3253));
        s.add(new Station("TRAIN", "FRPAZ", "Paris Austerlitz", "85 Quai d'Austerlitz", "75013", "Paris", 48.8420, 2.3655));
        s.add(new Station("TRAIN", "FRMLV", "Marne-la-Vallée Chessy", "Place François Truffaut", "77700", "Chessy", 48.8698, 2.7828));
        s.add(new Station("TRAIN", "FRLPD", "Lyon Part-Dieu", "5 Place Charles Béraudier", "69003", "Lyon", 45.7605, 4.8597));
        s.add(new Station("TRAIN", "FRMSC", "Marseille Saint-Charles", "Square Narvik", "13001", "Marseille", 43.3027, 5.3806));
        s.add(new Station("TRAIN", "FRLLE", "Lille Europe", "Place des Buisses", "59000", "Lille", 50.6393, 3.0756));
        s.add(new Station("TRAIN", "FRBOJ", "Bordeaux Saint-Jean", "Rue Charles Domercq", "33800", "Bordeaux", 44.8259, -0.5562));
        s.add(new Station("AIRPORT", "CDG", "Aéroport Paris-Charles de Gaulle", "Roissy-en-France", "95700", "Roissy-en-France", 49.0097, 2.5479));
        s.add(new Station("AIRPORT", "ORY", "Aéroport Paris-Orly", "Orly", "94390", "Orly", 48.7262, 2.3652));
        s.add(new Station("AIRPORT", "LYS", "Aéroport Lyon-Saint Exupéry", "Colombier-Saugnieu", "69125", "Colombier-Saugnieu", 45.7256, 5.0811));
        s.add(new Station("AIRPORT", "MRS", "Aéroport Marseille Provence", "Marignane", "13700", "Marignane", 43.4393, 5.2214));
        s.add(new Station("AIRPORT", "NCE", "Aéroport Nice Côte d'Azur", "Rue Costes et Bellonte", "06206", "Nice", 43.6584, 7.2159));
        s.add(new Station("ECTOR", "FRPLY", "Voiturier Paris Gare de Lyon", "193 Rue de Bercy", "75012", "Paris", 48.8438, 2.3733,
                new Spot("PLY-1", "Parking Gare de Lyon Hall 1", "Niveau -1, accueil voiturier", 48.8440, 2.3738),
                new Spot("PLY-2", "Parking Gare de Lyon Hall 2", "Niveau -2, près des ascenseurs", 48.8436, 2.3727)));
        s.add(new Station("ECTOR", "FRPMO", "Voiturier Paris Montparnasse", "Place Raoul Dautry", "75015", "Paris", 48.8416, 2.3203,
                new Spot("PMO-1", "Parking Montparnasse Pasteur", "Niveau -1", 48.8401, 2.3182)));
        s.add(new Station("ECTOR", "FRPNO", "Voiturier Paris Gare du Nord", "Rue de Maubeuge", "75010", "Paris", 48.8802, 2.3540,
                new Spot("PNO-1", "Parking Gare du Nord", "Niveau -2", 48.8806, 2.3545)));
        s.add(new Station("ECTOR", "FRLPD", "Voiturier Lyon Part-Dieu", "Boulevard Vivier Merle", "69003", "Lyon", 45.7611, 4.8589,
                new Spot("LPD-1", "Parking Part-Dieu Villette", "Niveau 0", 45.7598, 4.8612)));
        s.add(new Station("ECTOR", "CDG", "Voiturier Aéroport Paris-Charles de Gaulle", "Terminal 2", "95700", "Roissy-en-France", 49.0040, 2.5710,
                new Spot("CDG-2E", "Terminal 2E", "Parking PEF, niveau 0", 49.0047, 2.5800),
                new Spot("CDG-1", "Terminal 1", "Parking PR, niveau -1", 49.0150, 2.5420)));
        s.add(new Station("ECTOR", "ORY", "Voiturier Aéroport Paris-Orly", "Orly Sud", "94390", "Orly", 48.7280, 2.3600,
                new Spot("ORY-4", "Orly 4", "Parking P0", 48.7285, 2.3590)));
        s.add(new Station("ZIPCAR", "ZC-BERCY", "Zipcar Bercy", "40 Rue de Bercy", "75012", "Paris", 48.8405, 2.3795));
        s.add(new Station("ZIPCAR", "ZC-NATION", "Zipcar Nation", "5 Place de la Nation", "75011", "Paris", 48.8483, 2.3959));
        s.add(new Station("ZIPCAR", "ZC-MAGENTA", "Zipcar Magenta", "150 Boulevard de Magenta", "75010", "Paris", 48.8810, 2.3520));
        s.add(new Station("ZIPCAR", "ZC-VAUGIRARD", "Zipcar Vaugirard", "20 Rue de Vaugirard", "75015", "Paris", 48.8430, 2.3190));
        STATIONS = Collections.unmodifiableList(s);
    }

    private Catalogue() {
    }

    static List<Station> ofType(String type) {
        List<Station> out = new ArrayList<>();
        for (Station s : STATIONS) {
            if (type == null || type.equalsIgnoreCase(s.type)) out.add(s);
        }
        return out;
    }

    static Station byId(String idOrCode, String type) {
        if (idOrCode == null) return null;
        for (Station s : STATIONS) {
            if ((type == null || type.equalsIgnoreCase(s.type)) && (idOrCode.equalsIgnoreCase(s.id()) || idOrCode.equalsIgnoreCase(s.code))) return s;
        }
        return null;
    }

    /** The valet station and spot that hold a spot id. */
    static Object[] spot(String spotId) {
        if (spotId == null) return null;
        for (Station s : STATIONS) {
            for (Spot p : s.spots) {
                if (spotId.equalsIgnoreCase(p.id)) return new Object[]{s, p};
            }
        }
        return null;
    }
}
