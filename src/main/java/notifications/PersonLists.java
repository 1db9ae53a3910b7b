/*
 * Converts androidx Person lists into name strings and merges two string lists without duplicates,
 * keeping the order of first appearance.
 */
package notifications;

import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * People lists for builders below API 28, which take people as strings.
 */
public final class PersonLists {

    public static List<String> toNames(List<Person> persons) {
        // A null list gives null back, not an empty list.
        if (persons == null) {
            return null;
        }
        List<String> names = new ArrayList<>(persons.size());
        for (Person person : persons) {
            // String.valueOf turns a null name into the text "null", not a null entry.
            names.add(String.valueOf(person.getName()));
        }
        return names;
    }

    // Entries of both lists in order, each once; a null list adds nothing.
    public static List<String> merge(List<String> first, List<String> second) {
        // A null side returns the other list itself: it is not copied or deduplicated, and two
        // nulls give null. Example: merge([a,b],[b,c]) gives [a,b,c]; merge(null,[b,b]) gives
        // [b,b].
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        LinkedHashSet<String> merged = new LinkedHashSet<>(first);
        merged.addAll(second);
        return new ArrayList<>(merged);
    }
}
