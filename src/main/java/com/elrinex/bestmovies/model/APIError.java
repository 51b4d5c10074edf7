/*
 * Turns the error body of a failed Retrofit response into an APIError carrying a message, using
 * the body converter of the shared Retrofit instance.
 */
package com.elrinex.bestmovies.model;

import retrofit2.Converter;
import retrofit2.Response;

import com.elrinex.bestmovies.network.ServiceFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class APIError {
    private String message;

    public APIError() {
    }

    public String getMessage() {
        return message;
    }

    public static APIError parseError(Response<?> response) {
        Converter converter = ServiceFactory.getRetrofit().responseBodyConverter(APIError.class, new Annotation[0]);
        APIError error;
        try {
            // An IOException while reading or converting the body gives an empty APIError whose
            // message is null.
            error = (APIError) converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new APIError();
        }
        return error;
    }

}
