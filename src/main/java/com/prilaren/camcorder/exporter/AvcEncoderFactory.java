/*
 * Supplies the AVC encoder by first requesting one specific named codec and, if that lookup
 * throws, falling back to any encoder registered for the "video/avc" MIME type.
 */
package com.prilaren.camcorder.exporter;

import android.media.MediaCodec;

import render.VideoEncoder;

import java.io.IOException;

public final class AvcEncoderFactory extends VideoEncoder {

    @Override
    public final MediaCodec createVideoEncoder() throws IOException {
        MediaCodec mediaCodec;
        try {
            mediaCodec = MediaCodec.createByCodecName("c2.android.avc.encoder");
        } catch (Exception e) {
            mediaCodec = MediaCodec.createEncoderByType("video/avc");
        }
        return mediaCodec;
    }
}
