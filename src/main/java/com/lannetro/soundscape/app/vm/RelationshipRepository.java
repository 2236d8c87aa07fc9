/*
 * Adds nothing to BaseUserRepository; inherits its API service and posting helpers.
 */
package com.lannetro.soundscape.app.vm;

public class RelationshipRepository extends BaseUserRepository {


}
