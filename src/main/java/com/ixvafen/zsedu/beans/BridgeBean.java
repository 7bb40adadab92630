package com.ixvafen.zsedu.beans;

// message a web page sends through the JS bridge; the screens only parse it
public class BridgeBean {
}
