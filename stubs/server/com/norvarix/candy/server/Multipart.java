/*
 * multipart/form-data parsing for the backend replacement's uploads: text fields into the JSON body, files by field.
 */
package com.norvarix.candy.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private Multipart() {
    }

    static JsonObject parse(byte[] in, String contentType, Map<String, byte[]> files) {
        JsonObject fields = new JsonObject();
        byte[] boundary = ("--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(in, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(in, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(in, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(in, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    files.put(file.group(1).isEmpty() ? name.group(1) : file.group(1), content);
                } else {
                    fields.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
