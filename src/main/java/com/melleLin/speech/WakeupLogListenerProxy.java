/*
 * Records each voice-activity segment of audio to its own .pcm file under dir, logs whether a
 * wakeup came during that segment, saves each recognized speech result to a file, and passes every
 * callback on to the matching downstream listener when one is set. onVADStart opens the segment
 * stream that onVADData writes into and onVADEnd closes, so segment callbacks must arrive in that
 * order. onWakeUp sets hasWakeup, which onVADEnd reads for the log line and then clears. vadCount
 * numbers the segment files and wakeupCount numbers the speech files.
 */
package com.melleLin.speech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class WakeupLogListenerProxy implements VADListener, WakeupListener, WakeupAndSpeechListener {

	VADListener vadListener;
	WakeupListener wakeupListener;
	WakeupAndSpeechListener wakeupAndSpeechListener;
	String dir = "/sdcard/wave/";
	/**
	 * Prefix of every file name, taken from the construction time, so instances made in different
	 * milliseconds write separate files.
	 */
	long myid = System.currentTimeMillis();
	volatile boolean hasWakeup = false;
	protected float wakeupConfidence = 0;
	volatile int vadCount = 0, fillerVADCount = 0;
	volatile int wakeupCount = 0;
	/**
	 * Stays null if the constructor fails to open it, and onVADEnd then skips logging.
	 */
	FileWriter wakeupLog;
	FileOutputStream fos = null;
	String currVADFileName;
	/**
	 * Bytes received in the current segment, reset by onVADStart and compared against the filler
	 * threshold in onVADEnd.
	 */
	int vadLen;
	
	public WakeupLogListenerProxy() {
		try {
			new File(dir).mkdirs();
			wakeupLog = new FileWriter(dir+myid+".wakeup.log");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onVADStart(long timestamp) {
		vadCount ++;
		hasWakeup = false;
		vadLen = 0;
		System.out.println("onVADStart("+timestamp+")");
		try {
			new File(dir).mkdirs();
			// With myid 42, the third segment is written to 42.vad3.pcm.
			currVADFileName = myid+".vad"+vadCount+".pcm";
			fos = new FileOutputStream(new File(dir + currVADFileName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (vadListener != null) {
			vadListener.onVADStart(timestamp);
		}
	}

	@Override
	public void onVADData(long timestamp, byte[] data, int len) {
		// Counted even when the segment file could not be opened, so the filler check still works.
		vadLen += len;
		System.out.println(String.format("onVADData(%d, %b, %d)", timestamp, data == null, len));
		try {
			if (fos != null) {
				fos.write(data, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (vadListener != null) {
			vadListener.onVADData(timestamp, data, len);
		}
	}

	@Override
	public void onVADEnd(long timestamp) {
		// short VAD segments are logged as filler
		boolean filler = false;
		// A segment of 20000 bytes is below 35840 and is tagged (filler); the tag only marks the
		// log line, and the segment is still logged and forwarded.
		if (vadLen<35840) {
			filler = true;
		}
		System.out.println(String.format("onVADEnd(%d), wakeup:%b", timestamp, hasWakeup));
		
		try {
			if (fos != null) {
				fos.close();
				fos = null;
			}
			if (wakeupLog != null) {
				if (hasWakeup) {
					wakeupLog.write(String.format("%s wakeup(%d) ok %f %s", currVADFileName, wakeupCount, wakeupConfidence, (!filler?"\n":"(filler)\n")));
				} else {
					wakeupLog.write(String.format("%s wakeup fail %s", currVADFileName, (!filler?"\n":"(filler)\n")));
				}
				wakeupLog.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Cleared so a wakeup in this segment is not credited to the next one.
		hasWakeup = false;
		if (vadListener != null) {
			vadListener.onVADEnd(timestamp);
		}
	}

	@Override
	public void onSpeechOK(long begin, long end, byte[] pcmData, int len) {
		saveSpeech(pcmData, len);

		if (wakeupAndSpeechListener != null) {
			wakeupAndSpeechListener.onSpeechOK(begin, end, pcmData, len);
		}
	}

	@Override
	public void onSpeechFail() {
		if (wakeupAndSpeechListener != null) {
			wakeupAndSpeechListener.onSpeechFail();
		}
	}

	@Override
	public void onWakeUp(long vadOn, long wakeuptime, float confidence) {
		hasWakeup = true;
		wakeupConfidence = confidence;
		wakeupCount++;
		if (wakeupListener != null) {
			wakeupListener.onWakeUp(vadOn, wakeuptime, confidence);
		}
	}
	
	void saveSpeech(byte[] data, int len) {
		try {
			// Named by wakeupCount, so a second speech result with no wakeup in between gets the
			// same name and replaces the earlier file.
			FileOutputStream sfos = new FileOutputStream(new File(dir + myid+".speech"+wakeupCount+".pcm"));
			sfos.write(data, 0, len);
			sfos.flush();
			sfos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setVadListener(VADListener vadListener) {
		this.vadListener = vadListener;
	}

	public void setWakeupListener(WakeupListener wakeupListener) {
		this.wakeupListener = wakeupListener;
	}

	public void setWakeupAndSpeechListener(WakeupAndSpeechListener wakeupAndSpeechListener) {
		this.wakeupAndSpeechListener = wakeupAndSpeechListener;
	}

	
	
}
