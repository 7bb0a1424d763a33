// Stand-in for Google ML Kit's on-device translation and language identification (not served on Maven Central):
// a small glossary (resources/stubs/mlkit/glossary.json: per language, English phrase -> translation) does the work.
package stubs.mlkit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The glossary behind the ML Kit stand-in: translates phrase by phrase and tells which language a text is in. */
public final class Glossary {
    public static final String ENGLISH = "en";
    public static final String UNDETERMINED = "und";

    private static final Pattern WORD = Pattern.compile("\\p{L}[\\p{L}\\p{M}']*");
    private static final int LONGEST_PHRASE = 4;
    private static Glossary instance;

    /** language -> (lower-case English phrase -> translation) */
    private final Map<String, Map<String, String>> fromEnglish = new HashMap<>();
    /** language -> (lower-case translation -> English phrase) */
    private final Map<String, Map<String, String>> toEnglish = new HashMap<>();

    Glossary(Map<String, Map<String, String>> entries) {
        for (Map.Entry<String, Map<String, String>> language : entries.entrySet()) {
            Map<String, String> forward = new HashMap<>();
            Map<String, String> backward = new HashMap<>();
            for (Map.Entry<String, String> e : language.getValue().entrySet()) {
                forward.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
                backward.put(e.getValue().toLowerCase(Locale.ROOT), e.getKey());
            }
            fromEnglish.put(language.getKey(), forward);
            toEnglish.put(language.getKey(), backward);
        }
    }

    public static synchronized Glossary get() {
        if (instance == null) {
            try (InputStream in = Glossary.class.getResourceAsStream("/stubs/mlkit/glossary.json")) {
                Map<String, Map<String, String>> entries = new Gson().fromJson(
                        new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Map<String, String>>>() {}.getType());
                instance = new Glossary(entries);
            } catch (Exception e) {
                throw new IllegalStateException("ML Kit stand-in: glossary not readable", e);
            }
        }
        return instance;
    }

    /** Whether a translation model exists for the language (English needs none). */
    public boolean hasLanguage(String language) {
        return ENGLISH.equals(language) || fromEnglish.containsKey(language);
    }

    /**
     * The text in the target language: the longest known phrases (up to four words) are replaced,
     * everything else (unknown words, numbers, markup, spacing) stays as it is. Text between two
     * non-English languages goes through English.
     */
    public String translate(String text, String source, String target) {
        if (source.equals(target)) return text;
        String english = ENGLISH.equals(source) ? text : replace(text, toEnglish.get(source));
        return ENGLISH.equals(target) ? english : replace(english, fromEnglish.get(target));
    }

    /** The language most of the text's words belong to, or "und" below the confidence threshold. */
    public String identify(String text, float confidenceThreshold) {
        Map<String, Integer> hits = new HashMap<>();
        int words = 0;
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            words++;
            String word = m.group().toLowerCase(Locale.ROOT);
            for (Map.Entry<String, Map<String, String>> language : toEnglish.entrySet()) {
                if (language.getValue().containsKey(word)) hits.merge(language.getKey(), 1, Integer::sum);
            }
            if (fromEnglish.values().stream().anyMatch(entries -> entries.containsKey(word))) hits.merge(ENGLISH, 1, Integer::sum);
        }
        String best = UNDETERMINED;
        int bestHits = 0;
        for (Map.Entry<String, Integer> e : hits.entrySet()) {
            if (e.getValue() > bestHits) {
                best = e.getKey();
                bestHits = e.getValue();
            }
        }
        return words > 0 && (float) bestHits / words >= confidenceThreshold ? best : UNDETERMINED;
    }

    private static String replace(String text, Map<String, String> phrases) {
        if (phrases == null || text.isEmpty()) return text;
        String whole = phrases.get(text.trim().toLowerCase(Locale.ROOT));
        if (whole != null) {
            int start = text.indexOf(text.trim());
            return text.substring(0, start) + matchCase(text.trim(), whole) + text.substring(start + text.trim().length());
        }
        // word positions, then the longest known phrase at each word
        List<int[]> spans = new ArrayList<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) spans.add(new int[] {m.start(), m.end()});
        StringBuilder out = new StringBuilder();
        int copied = 0;
        for (int i = 0; i < spans.size(); ) {
            int taken = 0;
            String translation = null;
            for (int n = Math.min(LONGEST_PHRASE, spans.size() - i); n >= 1 && translation == null; n--) {
                if (!onlySpacesBetween(text, spans, i, n)) continue;
                String phrase = text.substring(spans.get(i)[0], spans.get(i + n - 1)[1]);
                translation = phrases.get(phrase.replaceAll("\\s+", " ").toLowerCase(Locale.ROOT));
                if (translation != null) {
                    taken = n;
                    out.append(text, copied, spans.get(i)[0]).append(matchCase(phrase, translation));
                    copied = spans.get(i + n - 1)[1];
                }
            }
            i += Math.max(taken, 1);
        }
        return out.append(text.substring(copied)).toString();
    }

    /** A phrase is words with only white space between them (no markup or punctuation). */
    private static boolean onlySpacesBetween(String text, List<int[]> spans, int first, int count) {
        for (int k = first; k < first + count - 1; k++) {
            if (!text.substring(spans.get(k)[1], spans.get(k + 1)[0]).isBlank()) return false;
        }
        return true;
    }

    /** A capitalised original gives a capitalised translation (scripts without case are left alone). */
    private static String matchCase(String original, String translation) {
        if (!translation.isEmpty() && Character.isUpperCase(original.codePointAt(0))) {
            return translation.substring(0, 1).toUpperCase(Locale.ROOT) + translation.substring(1);
        }
        return translation;
    }
}
