/*
 * Parses an XML plist with the DOM parser and copies the first dict element's entries into a
 * PList, pairing each key element with the value element after it. String, real and integer values
 * are stored as String, Float and Integer, and other value tags are skipped.
 */
package com.lantanex.mobile.util;

import com.lantanex.mobile.data.PList;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads an XML plist whose top dict holds string, real and integer values.
 */
public class PlistReader {

	public PList readPlist(File file) throws SAXException, IOException, ParserConfigurationException {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		PList plist = new PList();
		Node dict = root.getElementsByTagName("dict").item(0);
		String key = null;
		// Without any dict element the loop never runs, and an empty PList comes back.
		for (Node n = dict == null ? null : dict.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE)
				continue;
			String tag = n.getNodeName(), text = n.getTextContent().trim();
			if (tag.equals("key")) {
				key = text;
				continue;
			}
			try {
				if (tag.equals("string"))
					plist.put(key, text);
				else if (tag.equals("real"))
					plist.put(key, Float.valueOf(text));
				else if (tag.equals("integer"))
					plist.put(key, Integer.valueOf(text));
			} catch (NumberFormatException e) {
				// A value such as "1.5x" under a real tag becomes a SAXException that names its
				// key.
				throw new SAXException("Bad number for " + key + ": " + text);
			}
		}
		return plist;
	}
}
