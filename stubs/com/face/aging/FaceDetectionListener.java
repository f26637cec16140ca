// Working replacement for the com.face.aging library, which no registry here serves: written from its callers.
package com.face.aging;

public interface FaceDetectionListener {
    void onFaceDetection(Boolean isFaceDetected);
}
