/*
 * Named list type: an ArrayList of Agentiaean that adds no members.
 */
package com.solvanix.workbench.debugdata.entity

import java.util.ArrayList

class degbug_agentia : ArrayList<Agentiaean>()
