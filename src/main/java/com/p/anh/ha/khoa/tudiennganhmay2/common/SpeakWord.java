package com.p.anh.ha.khoa.tudiennganhmay2.common;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;

import java.util.Locale;

// Common speak
public class SpeakWord {
    private static final String CLASS_NAME = "SpeakWord.class";

    private static TextToSpeech tts = null;
    // A word asked for while the engine was still starting, spoken once it is ready.
    private static String waiting = null;
    private Context context = null;

    /**
     * Lazily creates one shared engine bound to the Google TTS package. The context of the first
     * call is the one it is built with.
     */
    private static TextToSpeech getInstance(Context context) {
        try {
            if (tts == null) {
                tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Language and rate are set only when init did not report ERROR. Rate 0.7
                        // is slower than the normal 1.0.
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.US); // Khai bao loai giong noi
                            tts.setSpeechRate(.7f); // toc do noi
                            if (waiting != null) {
                                tts.speak(waiting, TextToSpeech.QUEUE_FLUSH, null);
                                waiting = null;
                            }
                        }
                    }
                }, "com.google.android.tts");
            }

        } catch (Exception ex) {
            LBTraceLogSer.insert(context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "getInstance", 1, "ERROR", ex.getMessage());
        }
        return tts;
    }

    public static void speak(Context context, String inputString) {
        try {
            getInstance(context);
            // QUEUE_FLUSH drops any utterance still queued or playing, so a new tap interrupts the
            // previous word. An engine that is not bound yet refuses it, so it waits for onInit.
            if (tts.speak(inputString, TextToSpeech.QUEUE_FLUSH, null) == TextToSpeech.ERROR) {
                waiting = inputString;
            }
        } catch (Exception ex) {
            LBTraceLogSer.insert(context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "speak", 1, "ERROR", ex.getMessage());
        }
    }

    /**
     * Stops and releases the engine, so the next speak builds a new one. Exceptions here are
     * ignored.
     */
    public static void stop() {
        try {
            if (tts == null)
                return;

            tts.stop();
            tts.shutdown();
            tts = null;
        } catch (Exception ex) {

        }
    }
}
