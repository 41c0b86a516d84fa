/*
 * Callback interface; implementers receive an int size through onDownloadSize.
 */
package com.valravel.upload.network;

public interface DownloadProgressListener {
	public void onDownloadSize(int size);
}
