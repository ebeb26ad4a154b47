package com.ws.services.flight.connector.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Builds a JDOM document from a supplier reply with the namespaces taken off its elements, so
 * that the parsers can read the elements by their local names alone.
 */
public class MyJDOMBuilder extends SAXBuilder {

	@Override
	public Document build(InputStream in) throws JDOMException, java.io.IOException {
		Document document = super.build(in);
		stripNamespaces(document.getRootElement());
		return document;
	}

	@SuppressWarnings("unchecked")
	private void stripNamespaces(Element element) {
		element.setNamespace(Namespace.NO_NAMESPACE);
		// Walks a copy because removing declarations from the live list being iterated would throw
		// ConcurrentModificationException.
		for (Namespace namespace : new ArrayList<Namespace>(element.getAdditionalNamespaces())) {
			element.removeNamespaceDeclaration(namespace);
		}
		// Recurses once per nesting level. Attributes keep their own namespaces; only element
		// namespaces and declarations are cleared.
		for (Element child : (List<Element>) element.getChildren()) {
			stripNamespaces(child);
		}
	}
}
