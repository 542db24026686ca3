/*
 * Recognizes a number given either as digits or as a Russian number word from one to twenty. Digit
 * strings are always valid and parse directly. Other values go through Word's stem-similarity
 * match against the map's keys, and the best form is then looked up in the map to get its integer
 * value.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis.word;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Word;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NumberWord extends Word {

    private Integer number;

    /**
     * This field initializer runs after super(value) returns but before the constructor body, so
     * the map is filled before addForms uses its keys.
     */
    private final Map<String, Integer> numberMap = createNumberMap();

    public NumberWord(String value) {
        super(value);
        // The keys are copied into a new list and appended to the list that the one-argument Word
        // constructor created.
        List<String> numberForms = new LinkedList<>(numberMap.keySet());
        addForms(numberForms);
    }

    @Override
    public float validness() {
        // A digit string scores 1.0 without any similarity search, so it is always valid.
        return isNumber() ? 1.0f : super.validness();
    }

    @Override
    public String form() {
        return isNumber() ? value() : super.form();
    }

    public int number() {
        // A digit string is parsed directly, so "15" gives 15; a digit string beyond the int range
        // makes parseInt throw.
        if (isNumber()) return Integer.parseInt(value());
        if (number == null) {
            // The best-matching form is looked up in the map, so "третий" gives 3; if there is no
            // match the result is 0, and the value is cached.
            Integer numInt = numberMap.get(form());
            number = numInt == null ? 0 : numInt;
        }
        return number;
    }

    private boolean isNumber() {
        // matches tests the whole string, so "12a" and the empty string are not numbers.
        return value().matches("\\d+");
    }

    /**
     * Each value from 1 to 20 gets two or three spoken forms as keys; 1 and 2 have three.
     */
    private Map<String, Integer> createNumberMap() {
        Map<String, Integer> numberMap = new HashMap<>();
        putForms(numberMap, 1, "один", "первый", "одну");
        putForms(numberMap, 2, "два", "второй", "две");
        putForms(numberMap, 3, "три", "третий");
        putForms(numberMap, 4, "четыре", "четвёртый");
        putForms(numberMap, 5, "пять", "пятый");
        putForms(numberMap, 6, "шесть", "шестой");
        putForms(numberMap, 7, "семь", "седьмой");
        putForms(numberMap, 8, "восемь", "восьмой");
        putForms(numberMap, 9, "девять", "девятый");
        putForms(numberMap, 10, "десять", "десятый");
        putForms(numberMap, 11, "одиннадцать", "одиннадцатый");
        putForms(numberMap, 12, "двенадцать", "двенадцатый");
        putForms(numberMap, 13, "тринадцать", "тринадцатый");
        putForms(numberMap, 14, "четырнадцать", "четырнадцатый");
        putForms(numberMap, 15, "пятнадцать", "пятнадцатый");
        putForms(numberMap, 16, "шестнадцать", "шестнадцатый");
        putForms(numberMap, 17, "семнадцать", "семнадцатый");
        putForms(numberMap, 18, "восемнадцать", "восемнадцатый");
        putForms(numberMap, 19, "девятнадцать", "девятнадцатый");
        putForms(numberMap, 20, "двадцать", "двадцатый");
        return numberMap;
    }

    private void putForms(Map<String, Integer> map, int number, String... textForms) {
        for (String form : textForms) {
            map.put(form, number);
        }
    }
}
