/*
 * The web screen for links that ask for landscape (RouterPath.PAGER_X5_WEB_LANDSCAPE): the same
 * page as MivaTixWebActivity, fixed to landscape by its manifest entry.
 */
package com.mivatix.box.ui.common

class MivaTixWebLandscapeActivity : MivaTixWebActivity()
