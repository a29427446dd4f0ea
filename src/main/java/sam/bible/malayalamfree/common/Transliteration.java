/*
 * Static Malayalam-to-Latin tables split by letter class, empty until filled. The tests expect
 * them filled once the main screen starts.
 */
package sam.bible.malayalamfree.common;

import java.util.HashMap;

public class Transliteration {

    public static HashMap<String, String> vowels = new HashMap<>();
    public static HashMap<String, String> conjuncts = new HashMap<>();
    public static HashMap<String, String> consonants = new HashMap<>();
    public static HashMap<String, String> chillus = new HashMap<>();
    public static HashMap<String, String> vowelSigns = new HashMap<>();
}
