/*
 * Request body that adds no fields of its own beyond those of BaseRequest.
 */
package com.Quarelia.MetropolCard.model;

public class GetAnnouncementBody extends BaseRequest {
}
