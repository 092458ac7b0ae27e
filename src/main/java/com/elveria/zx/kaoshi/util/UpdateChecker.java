/*
 * Runs on a background thread to fetch appversion.xml from AppConfig.baseUrl and SAX-parse it,
 * with this object as the handler, into its fields. It compares the advertised version with the
 * installed versionName and posts 18 or 19 to a Handler. On 18 a TipDialog offers a download
 * through DownloadTask, and on 19 an optional toast appears. Both hide the progress bar. The
 * parser fields are written on the worker thread and read in handleMessage after the message is
 * sent. Explanation text keeps growing, so each run needs a fresh instance.
 */
package com.elveria.zx.kaoshi.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import com.elveria.zx.kaoshi.AppConfig;

public class UpdateChecker extends DefaultHandler implements Runnable{
	
	private Activity activity;
	private String title = null;
	
	private String explanation = null;
	private String version = null;
	private String minVersion = null;
	private String downloadUrl = null;
	/**
	 * Holds the qName of the element started most recently. It is not cleared when that element
	 * closes.
	 */
	private String currentElement = null;
	/**
	 * Holds the toast text for the no-update case. run() clears it on a fetch or parse failure, so
	 * a failure shows no toast.
	 */
	private String message = null;
	private ProgressBar progressBar = null;
	
	public UpdateChecker(Activity activity) {
		this.activity = activity;
	}
	
	public UpdateChecker(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	public UpdateChecker(Activity activity, ProgressBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}
	
	public UpdateChecker(Activity activity, String message, ProgressBar progressBar) {
		this.activity = activity;
		this.message = message;
		this.progressBar = progressBar;
	}
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so the
	 * object must be built on the UI thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 18) { // a newer version is available
				final TipDialog dialog = new TipDialog(activity, title, explanation);
				dialog.show();
				dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The advertised url carries "***" where the link needs "&".
						downloadUrl = downloadUrl.replace("***", "&"); 
						new DownloadTask(activity).execute(downloadUrl);
						dialog.dismiss();
					}
				});
				
				// force the update when the installed version is below the minimum version
				boolean greaterThanCurrent = false;
				if(minVersion != null) {
					try {
						// Only a three-part min-version is compared. Any other form, or a parse
						// error, leaves the update optional. Example: minimum 1.3.0 against
						// installed 1.2.9 has equal majors and minor 3>2, so the update is forced.
						String[] newVersions = minVersion.split("\\.");
						if(newVersions.length == 3) {
							String oldVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
							if(minVersion.trim().equals(oldVersion.trim())) {
								greaterThanCurrent = false;
							} else {
								String[] oldVersions = oldVersion.split("\\.");
								greaterThanCurrent = Integer.parseInt(newVersions[0]) > Integer.parseInt(oldVersions[0]);
								greaterThanCurrent = greaterThanCurrent || (Integer.parseInt(newVersions[0]) == Integer.parseInt(oldVersions[0]) 
										&& Integer.parseInt(newVersions[1])>Integer.parseInt(oldVersions[1]));
								greaterThanCurrent = greaterThanCurrent||(Integer.parseInt(newVersions[0]) == Integer.parseInt(oldVersions[0]) 
										&& Integer.parseInt(newVersions[1])==Integer.parseInt(oldVersions[1]) 
										&& Integer.parseInt(newVersions[2])>Integer.parseInt(oldVersions[2]));
							}
						}
					} catch(Exception e) {}
				}
				
				// An optional update shows the cancel button. A forced update only blocks the back
				// key and leaves the buttons as the layout sets them.
				if(!greaterThanCurrent) {
					dialog.showButtons();
				} else {
					dialog.setCancelable(false);
				}
				if(progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			} else if(msg.what == 19) { // no update
				if(message != null) {
					Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				}
				if(progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			}
		}
	};

	@Override
	public void run() {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			String appVersionUrl = AppConfig.baseUrl + "/appversion.xml";
			// The timeout is 6 s. ignoreContentType lets an XML body through, and an error status
			// throws into the catch below.
			String xml = Jsoup.connect(appVersionUrl).ignoreContentType(true).method(Connection.Method.GET).timeout(6000).execute().body();
			if(xml == null) return ;
			SAXParser parser = spf.newSAXParser();
			XMLReader xr = parser.getXMLReader();
			xr.setContentHandler(this);
			// external entities are never resolved
			xr.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Any external entity reference resolves to empty input.
					return new InputSource(new StringReader(""));
				}
			});
			xr.parse(new InputSource(new StringReader(xml.trim())));
		} catch (Exception e) {
			e.printStackTrace();
			// Sending 19 with message cleared still hides the progress bar but shows no toast.
			message = null;
			handler.sendEmptyMessage(19);
			return;
		}
		
		boolean greaterThanCurrent = false;
		// An update needs both version and url. Example: 2.1.0 against installed 2.0.5 has equal
		// majors and minor 1>0, so 18 is sent. Identical strings send 19.
		if(version != null && downloadUrl!=null) {
			String[] thisVersions = version.split("\\.");
			if(thisVersions.length == 3) {
				String oldVersion = null;
				try {
					oldVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
					if(version.trim().equals(oldVersion.trim())) {
						greaterThanCurrent = false;
					} else {
						String[] oldVersions = oldVersion.split("\\.");
						greaterThanCurrent = Integer.parseInt(thisVersions[0]) > Integer.parseInt(oldVersions[0]);
						greaterThanCurrent = greaterThanCurrent || (Integer.parseInt(thisVersions[0]) == Integer.parseInt(oldVersions[0]) 
								&& Integer.parseInt(thisVersions[1])>Integer.parseInt(oldVersions[1]));
						greaterThanCurrent = greaterThanCurrent||(Integer.parseInt(thisVersions[0]) == Integer.parseInt(oldVersions[0]) 
								&& Integer.parseInt(thisVersions[1])==Integer.parseInt(oldVersions[1]) 
								&& Integer.parseInt(thisVersions[2])>Integer.parseInt(oldVersions[2]));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// If the installed version can't be read or has fewer than three parts, no
					// message is posted and the progress bar stays visible.
					return;
				}
				
			}
		} 
		
		if(greaterThanCurrent) {
			handler.sendEmptyMessage(18);
		} else {
			handler.sendEmptyMessage(19);
		}
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}
	
	/**
     * 当碰到文件字符串的时候
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    	String tmp = new String(ch, start, length);
    	// Whitespace and the literal text "null" are skipped. SAX may deliver one element's text
    	// in several chunks. title, version, url and min-version keep only the last chunk, while
    	// explain appends each trimmed chunk with a newline.
    	if(tmp == null || "".equals(tmp.trim()) || "null".equals(tmp.trim())) return ;
    	if("title".equals(currentElement)) {
    		title = tmp;
    	}
    	if("explain".equals(currentElement)) {
    		if(explanation == null) {
    			explanation = "";
    		}
    		explanation += tmp.trim() + "\n";
    	}
    	if("version".equals(currentElement)) {
    		version = tmp;
    	}
    	if("url".equals(currentElement)) {
    		downloadUrl = tmp;
    	}
    	if("min-version".equals(currentElement)) {
    		minVersion = tmp;
    	}
    }

    
    /**
     * 当解析到一个xml标签的开头的时候
     */
    @Override
    public void startElement(String uri, String localName, String qName,
        Attributes attributes) throws SAXException {
    	// Matching uses qName, so a namespace prefix would stop an element from matching.
    	this.currentElement = qName;
    }
}
