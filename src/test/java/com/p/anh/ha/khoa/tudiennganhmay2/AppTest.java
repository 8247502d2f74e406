package com.p.anh.ha.khoa.tudiennganhmay2;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import dictionaryservice.DictionaryService;

/**
 * Each test runs with the dictionary-service stand-in up and leaves no singleton behind.
 */
public abstract class AppTest {
    protected Application app;
    protected DictionaryService service;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        service = DictionaryService.start();
    }

    @After
    public void stopHost() throws Exception {
        service.stop();
        Host.reset();
    }
}
