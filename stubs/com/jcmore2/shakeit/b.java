package com.jcmore2.shakeit;

/** Stand-in for the shake library's listener: every reading, and each shake with its force. */
public interface b {

    void a(float x, float y, float z);

    void a(float force);
}
